/*
 * Declares the login and organisation lookup endpoints under /emp and /mobile as Retrofit calls.
 * Each body is serialized with Gson, and each response is parsed into the declared model. mLogin
 * sends mLoginData, with userName and organizationId, to the mobile auth path, while login sends
 * LoginData to /emp/login.
 */
package com.solravia.alt.intune.Performance.network;

import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.LoginResult;
import com.solravia.alt.intune.Performance.model.answer.OrgDetails;
import com.solravia.alt.intune.Performance.model.answer.mLoginResult;
import com.solravia.alt.intune.Performance.model.query.AllGoalForApprovalData;
import com.solravia.alt.intune.Performance.model.query.LoginData;
import com.solravia.alt.intune.Performance.model.query.OrgDetailsData;
import com.solravia.alt.intune.Performance.model.query.mLoginData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiMethodsInterface {

    @POST("/emp/login")
    Call<LoginResult> login(@Body LoginData query);

    @POST("/mobile/login/auth")
    Call<mLoginResult> mLogin(@Body mLoginData query);

    /**
     * Unlike the other paths here, this one sits under /emp/api/v1/employee.
     */
    @POST("/emp/api/v1/employee/getWorkItemsByUserId")
    Call<List<GoalData>> getAllGoalsforApproval(@Body AllGoalForApprovalData query);

    @POST("/emp/getOrgDetailsByUserLogin")
    Call<ArrayList<OrgDetails>> getOrgDetailsByUserLogin(@Body OrgDetailsData query);

}
