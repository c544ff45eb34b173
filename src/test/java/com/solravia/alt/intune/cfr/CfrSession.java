package com.solravia.alt.intune.cfr;

import android.app.Application;

import com.google.gson.Gson;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.UserDetails;
import com.solravia.alt.intune.Performance.network.ApiAbstractFactory;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.modelClasses.cfrModel.network.response.FeedbackConfigResponse;
import com.solravia.alt.intune.modelClasses.cfrModel.network.services.CfrApi;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.robolectric.RuntimeEnvironment;

/** Signs a user of the stub's directory in to the goal server, as the feedback home screen leaves it. */
final class CfrSession {

    private CfrSession() {
    }

    static void signIn(int userId, String fullName, String email) {
        signIn(userId, fullName, email, 0);
    }

    static void signIn(int userId, String fullName, String email, int lineManagerId) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setOrganisationId(app, "1");
        UserDetails user = new UserDetails();
        user.setUserId(userId);
        user.setFullName(fullName);
        user.setEmail(email);
        user.setLineManagerId(lineManagerId);
        OrgDetails org = new OrgDetails();
        org.setOrgId(1);
        TemporaryStorageSingleton.INSTANCE.setUserDetails(user);
        TemporaryStorageSingleton.INSTANCE.setOrgDetails(org);
        TemporaryStorageSingleton.INSTANCE.setFeedbackConfig(new Gson().fromJson(
                "{\"bahaviour_label\":\"Values\",\"eligible_for_give_feedback\":\"Y\",\"eligible_for_receive_feedback\":\"Y\","
                        + "\"eligible_for_ask_feedback\":\"Y\",\"anonymity_while_giving_feedback\":\"Y\",\"is_comments_mandatory\":\"OPTIONAL\"}",
                FeedbackConfigResponse.class));
        if (!ApiAbstractFactory.INSTANCE.hasCookieInterceptors()) ApiAbstractFactory.INSTANCE.initCookieInterceptors(app);
        GoalApi.INSTANCE.initApi("goalserver.hr.example");
        CfrApi.INSTANCE.initialize("goalserver.hr.example");
    }
}
