/*
 * Holds eight strings, each null until set, with getters and setters. It has no logic and no base
 * class.
 */
package com.xp.xyz.entity.common;

public class ImportTopicData {
    /**
     * The field names start with a capital letter, so setters such as setA assign with A = a and
     * no this prefix. Renaming a parameter to match its field would make the assignment target the
     * parameter and leave the field null.
     */
    private String A;
    private String Answer;
    private String B;
    private String C;
    private String D;
    private String classNumber;
    private String more;
    private String problem;

    public String getA() {
        return A;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getB() {
        return B;
    }

    public String getC() {
        return C;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public String getD() {
        return D;
    }

    public String getMore() {
        return more;
    }

    public String getProblem() {
        return problem;
    }

    public void setA(String a) {
        A = a;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setB(String b) {
        B = b;
    }

    public void setC(String c) {
        C = c;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public void setD(String d) {
        D = d;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
