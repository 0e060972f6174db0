/*
 * Wraps the knowledge point list as an outer object with a single knowledges list, where each
 * entry pairs an int knowledgeid with a knowledgename string.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 知识点列表: data of knowledge.html, {"knowledges": [{"knowledgeid", "knowledgename"}]}.
 */
public class Knowledge {

    private List<KnowledgesBean> knowledges;

    public List<KnowledgesBean> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<KnowledgesBean> knowledges) {
        this.knowledges = knowledges;
    }

    /**
     * One knowledge point.
     */
    public static class KnowledgesBean {

        /**
         * knowledgeid is an int, unlike the string ids in GradeBean and ProjectBean, so an unset
         * id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int knowledgeid;
        private String knowledgename;

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public void setKnowledgeid(int knowledgeid) {
            this.knowledgeid = knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public void setKnowledgename(String knowledgename) {
            this.knowledgename = knowledgename;
        }
    }
}
