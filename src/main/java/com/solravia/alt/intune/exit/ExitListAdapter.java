package com.solravia.alt.intune.exit;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no members of its own; all behaviour comes from its superclass.
 */
public class ExitListAdapter extends RecyclerView.g_2<Object> {
}
