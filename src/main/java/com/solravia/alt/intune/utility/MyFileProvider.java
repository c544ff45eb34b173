/*
 * Empty FileProvider subclass that adds nothing to FileProvider's behaviour.
 */
package com.solravia.alt.intune.utility;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider
{
}
