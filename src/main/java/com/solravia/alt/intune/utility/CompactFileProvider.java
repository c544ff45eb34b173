/*
 * Empty FileProvider subclass; all behaviour comes from FileProvider itself.
 */
package com.solravia.alt.intune.utility;

import androidx.core.content.FileProvider;

public class CompactFileProvider extends FileProvider
{
}
