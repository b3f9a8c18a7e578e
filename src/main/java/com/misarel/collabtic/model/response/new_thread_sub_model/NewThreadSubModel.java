package com.misarel.collabtic.model.response.new_thread_sub_model;

public class NewThreadSubModel {
}
