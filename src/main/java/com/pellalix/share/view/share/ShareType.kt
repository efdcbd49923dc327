/*
 * Two share modes, AGGREGATE and POSTER, as plain constants carrying no data.
 */
package com.pellalix.share.view.share

enum class ShareType {
  AGGREGATE, POSTER;
}
