package com.misarel.collabtic.model.response.ReplyThread;

public class PostListAPIResponse {
}
