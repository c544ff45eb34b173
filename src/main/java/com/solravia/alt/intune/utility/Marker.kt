/*
 * Declares an empty interface with no members for types to implement.
 */
package com.solravia.alt.intune.utility

interface Marker
