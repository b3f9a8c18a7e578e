package com.misarel.collabtic.model.response.new_thread;

public class ErrorCodeResponse {
}
