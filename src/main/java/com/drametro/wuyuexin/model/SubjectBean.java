/*
 * Wraps the subject list as an outer object with a single subjects list, where each entry pairs an
 * int subjectid with a subjectname string.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 科目列表: data of subjects.html, {"subjects": [{"subjectid", "subjectname"}]}.
 */
public class SubjectBean {

    private List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * One subject.
     */
    public static class SubjectsBean {

        /**
         * subjectid is an int here, but SubjectList and SubjectDetail keep subjectid as a string,
         * so matching them needs a conversion, and an unset int reads as 0.
         */
        private int subjectid;
        private String subjectname;

        public int getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }
    }
}
