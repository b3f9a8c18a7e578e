package com.misarel.collabtic.model.response.new_thread_model_network;

public class NewThreadModelNetwork {
}
