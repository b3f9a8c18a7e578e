package com.misarel.collabtic.model.response.new_thread_make;

public class NewThreadMake {
}
