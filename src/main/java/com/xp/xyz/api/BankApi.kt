/*
 * Supplies full request addresses for the question-bank, error-question, record and collection
 * endpoints. Each method passes a fixed path to BaseUrls.buildUrl, which prefixes the current
 * base, so any server switch saved in preferences is picked up at call time. Nothing is cached, so
 * a changed server setting applies to the next call.
 */
package com.xp.xyz.api

object BankApi {

    // Callers also reach these URLs through the names below, which stand for this object.
    val instance: BankApi get() = this
    val LearnUrls: BankApi get() = this

    @JvmStatic
    fun addError(): String {
        return BaseUrls.buildUrl("/bank/addError")
    }

    @JvmStatic
    fun deleteErrorQuestionset(): String {
        return BaseUrls.buildUrl("/bank/delErrorQuestionset")
    }

    fun add(): String {
        return BaseUrls.buildUrl("/bank/add")
    }

    fun getClassIndex(): String {
        return BaseUrls.buildUrl("/bank/getClassIndex")
    }

    fun getClassCategory(): String {
        return BaseUrls.buildUrl("/bank/getClassCateGory")
    }

    fun getCollectionQuestions(): String {
        return BaseUrls.buildUrl("/bank/getCollectionQuestions")
    }

    fun getBank(): String {
        return BaseUrls.buildUrl("/bank/getBank")
    }

    fun delete(): String {
        return BaseUrls.buildUrl("/bank/del")
    }

    /**
     * Unlike the rest, this path and the next sit under /index rather than /bank.
     */
    fun getCategory(): String {
        return BaseUrls.buildUrl("/index/cateGory")
    }

    fun getCategoryId(): String {
        return BaseUrls.buildUrl("/index/categorygetid")
    }

    fun getRecord(): String {
        return BaseUrls.buildUrl("/bank/getRecord")
    }

    fun getErrorQuestionsetList(): String {
        return BaseUrls.buildUrl("/bank/getErrorQuestionsetList")
    }

    fun countQuestionset(): String {
        return BaseUrls.buildUrl("/bank/countQuestionset")
    }

    fun addRecord(): String {
        return BaseUrls.buildUrl("/bank/addRecord")
    }

    fun collectionIndex(): String {
        return BaseUrls.buildUrl("/collection/index")
    }

    fun getErrorDetails(): String {
        return BaseUrls.buildUrl("/bank/getErrorDetails")
    }

    fun getError(): String {
        return BaseUrls.buildUrl("/bank/getError")
    }

}
