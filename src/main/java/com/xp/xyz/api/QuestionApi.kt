/*
 * Gives the address for fetching bank questions, built by BaseUrls.buildUrl from a fixed path.
 */
package com.xp.xyz.api

object QuestionApi {

    fun getQuestions(): String {
        return BaseUrls.buildUrl("/bank/getQuestions")
    }

}
