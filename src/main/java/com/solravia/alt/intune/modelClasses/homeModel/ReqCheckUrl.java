/*
 * Request body that carries a single EmptyMarker value as its only field, in Serializable form.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import app.marker.EmptyMarker;

import java.io.Serializable;

public class ReqCheckUrl implements Serializable{
    private EmptyMarker input;
    public ReqCheckUrl(EmptyMarker empty){
        this.input = empty;
    }
}
