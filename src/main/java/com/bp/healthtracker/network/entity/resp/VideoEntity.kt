package com.bp.healthtracker.network.entity.resp

/**
 * One entry of ActResourcesResp.videoList. No code reads its members, so none are declared.
 */
class VideoEntity
