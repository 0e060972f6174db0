/*
 * Sends analysis-report requests. Each static method packs its arguments into a map, appends an
 * endpoint path to the analysis base URL that LoginHelper returns for the context, and passes
 * everything to the shared CommonHttp POST routine. No result comes back through a return value.
 * Instead, a CommonEvent is later posted on the default EventBus with the string given as the
 * first argument as its event type, so callers subscribe and filter by that tag.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.FullMarkOrder;
import com.drametro.wuyuexin.model.PaperKnowledge;
import com.drametro.wuyuexin.model.PepaerHistoryOrder;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;
import java.util.List;

public class AnalysisHttpHelper {
    public static void getLatestProjects(Context context, String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // No result class is given, so a successful reply reaches subscribers as the raw data
        // string rather than a parsed object.
        CommonHttp.getInstance().commonPost("GET_LATER_PROJECTS", LoginHelper.getAnalysisUrl(context) + "api/v1/latest_projects.html", params);
    }

    public static void getLatestCompare(Context context, String userid, String projectids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("projectids", projectids);
        CommonHttp.getInstance().commonPost("GET_LATER_COMPARE", LoginHelper.getAnalysisUrl(context) + "api/v1/project_compare.html ", params);
    }


    public static void getFullMarkOrder(Context context, String userid, List projectList) {
        // The map holds Object values because projectList is a List, and CommonHttp serializes the
        // whole map, list included, into one JSON string sent as the jsonstr field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("projectList", projectList);
        CommonHttp.getInstance().commonPost("GET_FULL_MARK_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/fullmark_history_order.html", params, FullMarkOrder.class);
    }

    public static void paper_history_order(Context context, String userid, String subjectid, List projectList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("subjectid", subjectid);
        params.put("projectList", projectList);
        CommonHttp.getInstance().commonPost("GET_PAPER_HISTORY_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/paper_history_order.html", params, PepaerHistoryOrder.class);
    }

    public static void paper_history_knowledge(Context context, String userid, String subjectid, List projectList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("subjectid", subjectid);
        params.put("projectList", projectList);
        CommonHttp.getInstance().commonPost("GET_KNOWLEDGE_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/paper_history_knowledge.html", params, PaperKnowledge.class);
    }

}
