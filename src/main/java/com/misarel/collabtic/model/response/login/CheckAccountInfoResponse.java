package com.misarel.collabtic.model.response.login;

public class CheckAccountInfoResponse {
}
