/*
 * Response envelope that Gson fills from the four SerializedName keys. Each field has a plain
 * getter and setter, and toString prints all four, each wrapped in single quotes.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import com.google.gson.annotations.SerializedName;
import com.solravia.alt.intune.multilingual.model.MessageCode;

import java.io.Serializable;
import java.util.List;

public class ResCheckUrl implements Serializable
{
    /**
     * Typed Object, so Gson fills it with whatever structure the JSON holds, such as a map for an
     * object or a list for an array. Callers must cast.
     */
    @SerializedName("responseMap")
    private Object responseMap;

    @SerializedName("response")
    private Object response;

    @SerializedName("messageCode")
    private MessageCode messageCode;

    /**
     * Gson maps each element to a ResponseDataItem. The field stays null when the key is missing.
     */
    @SerializedName("responseData")
    private List<ResponseDataItem> responseData;

    public MessageCode getMessageCode()
    {
        return messageCode;
    }

    public Object getResponse()
    {
        return response;
    }

    public List<ResponseDataItem> getResponseData(){
        return this.responseData;
    }

    public Object getResponseMap()
    {
        return responseMap;
    }

    public void setMessageCode(MessageCode messageCode){
        this.messageCode=messageCode;
    }

    public void setResponse(Object response){
        this.response=response;
    }

    public void setResponseData(List<ResponseDataItem> responseData){
        this.responseData=responseData;
    }

    public void setResponseMap(Object responseMap){
        this.responseMap=responseMap;
    }

    @Override
    public String toString()
    {
        return 
                "ResCheckUrl{" + 
                        "responseMap = '" + responseMap + '\'' + 
                        ",response = '" + response + '\'' +
                        ",messageCode = '" + messageCode + '\'' +
                        ",responseData = '" + responseData + '\'' +
                        "}";
    }
}
