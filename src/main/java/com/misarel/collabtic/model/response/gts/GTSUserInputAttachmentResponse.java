package com.misarel.collabtic.model.response.gts;

public class GTSUserInputAttachmentResponse {
}
