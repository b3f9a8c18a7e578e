package com.misarel.collabtic.model.response.thread_detail;

public class ThreadDetailResponse {
}
