/*
 * Serializable record of a help entry: an int id with a description string and an answer string.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;

public class HelpBean implements Serializable{

    /**
     * Defaults to 0 until setProblemid is called, so 0 cannot mark a missing id if real ids may
     * also be 0.
     */
    private int problemid;
    private String problemdescription;
    private String problemanswer;

    public int getProblemid() {
        return problemid;
    }

    public void setProblemid(int problemid) {
        this.problemid = problemid;
    }

    public String getProblemdescription() {
        return problemdescription;
    }

    public void setProblemdescription(String problemdescription) {
        this.problemdescription = problemdescription;
    }

    public String getProblemanswer() {
        return problemanswer;
    }

    public void setProblemanswer(String problemanswer) {
        this.problemanswer = problemanswer;
    }
}
