package com.misarel.collabtic.model.response.new_thread_dometic;

public class NewThreadProductCategory {
}
