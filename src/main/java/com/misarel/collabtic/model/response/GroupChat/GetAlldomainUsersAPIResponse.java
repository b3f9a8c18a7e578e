package com.misarel.collabtic.model.response.GroupChat;

public class GetAlldomainUsersAPIResponse {
}
