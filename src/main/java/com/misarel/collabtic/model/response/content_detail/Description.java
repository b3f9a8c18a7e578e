package com.misarel.collabtic.model.response.content_detail;

public class Description {
}
