package com.misarel.collabtic.model.response.new_thread_details;

public class NewThreadDetailsResponse {
}
