/*
 * Five share destinations, three WX scenes plus DOWNLOAD and MORE, with no attached data.
 */
package com.pellalix.share.view.share

enum class ShareWayType {
  WX_SCENE_SESSION, WX_SCENE_TIMELINE, WX_SCENE_FAVORITE, DOWNLOAD, MORE;
}
