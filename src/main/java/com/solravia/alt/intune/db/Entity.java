package com.solravia.alt.intune.db;

/**
 * Marker interface for Entity objects
 */
public interface Entity {
}
