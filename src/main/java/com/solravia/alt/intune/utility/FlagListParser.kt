/*
 * hasTrueFlags needs index 0 and index 2 to equal "true" exactly, while parseFlagWithValue trims
 * index 0 and needs a non-blank value at index 3. Null or too-short lists give false.
 */
package com.solravia.alt.intune.utility

object FlagListParser{
	fun hasTrueFlags(list: List<String>?): Boolean {
		return if (list != null && list.size >= 3) {
			list[0] == "true" && list[2] == "true"
		} else {
			false
		}
	}
	fun parseFlagWithValue(list: List<String>?): Pair<Boolean, String> {
		if (list != null && list.size >= 4) {
			val firstFlag = list[0]
			val value = list[3]
			
			if (firstFlag.trim() == "true" && AppUtils.isNotBlank(value)) {
				return Pair(true, value)
			}
		}
		return Pair(false, "") // safe default
	}
}
