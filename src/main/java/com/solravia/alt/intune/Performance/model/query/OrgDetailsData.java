package com.solravia.alt.intune.Performance.model.query;

/**
 * Body of the organisation-details-by-login request; no caller fills it yet.
 */
public class OrgDetailsData {
}
