package com.misarel.collabtic.model.response.new_thread_make_network;

public class NewThreadMakeNetwork {
}
