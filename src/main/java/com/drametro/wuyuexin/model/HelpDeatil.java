/*
 * Carries one answered question as its title and problemanswer text, both strings passed through
 * unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 热门问答详情: data of problem.html.
 */
public class HelpDeatil {

    private String title;
    private String problemanswer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProblemanswer() {
        return problemanswer;
    }

    public void setProblemanswer(String problemanswer) {
        this.problemanswer = problemanswer;
    }
}
