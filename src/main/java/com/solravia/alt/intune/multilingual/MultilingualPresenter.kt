/*
 * Declares an empty presenter class with no members or behavior.
 */
package com.solravia.alt.intune.multilingual

class MultilingualPresenter
