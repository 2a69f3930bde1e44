package com.dalnora.pack.video.entity;

/**
 * The item type of an episode page's holder; the page itself is filled from VideoPlayData.
 */
public class TVEntity {
}
