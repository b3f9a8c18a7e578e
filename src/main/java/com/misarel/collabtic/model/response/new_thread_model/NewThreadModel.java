package com.misarel.collabtic.model.response.new_thread_model;

public class NewThreadModel {
}
