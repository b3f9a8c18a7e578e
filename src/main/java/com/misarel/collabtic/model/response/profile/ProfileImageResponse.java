package com.misarel.collabtic.model.response.profile;

public class ProfileImageResponse {
}
