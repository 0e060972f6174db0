/*
 * Requests ranking data from LoginHelper's analysis base URL. Each method sends userid and
 * projectList, and the paper and knowledge rankings also send subjectid. Every reply is decoded as
 * a single object and posted under a fixed event type, so callers subscribe to that type for the
 * result.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.FullMarkOrder;
import com.drametro.wuyuexin.model.PaperKnowledge;
import com.drametro.wuyuexin.model.PepaerHistoryOrder;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderApi {

    public static void loadFullMarkOrder(Context context, String uid, String projectList){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("projectList", projectList);
        // Unlike the two methods below, no subjectid is sent; the result arrives as one
        // FullMarkOrder.
        HttpClient.getInstance().post("GET_FULL_MARK_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/fullmark_history_order.html", params, FullMarkOrder.class);
    }


    /**
     * 试卷排序
     * @param context
     * @param uid
     */
    public static void loadPaperHistoryOrder(Context context, String uid, String subjectid, String projectList){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("subjectid", subjectid);
        params.put("projectList", projectList);
        // Decoded as one PepaerHistoryOrder under GET_PAPER_HISTORY_ORDER.
        HttpClient.getInstance().post("GET_PAPER_HISTORY_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/paper_history_order.html", params, PepaerHistoryOrder.class);
    }

    /**
     * 知识点排序
     * @param context
     * @param uid
     */
    public static void loadKnowledgeOrder(Context context, String uid, String subjectid,  String projectList){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("subjectid", subjectid);
        params.put("projectList", projectList);
        // The endpoint is paper_history_knowledge.html, and the reply decodes as one
        // PaperKnowledge under GET_KNOWLEDGE_ORDER.
        HttpClient.getInstance().post("GET_KNOWLEDGE_ORDER", LoginHelper.getAnalysisUrl(context) + "api/v1/paper_history_knowledge.html", params, PaperKnowledge.class);
    }

}
