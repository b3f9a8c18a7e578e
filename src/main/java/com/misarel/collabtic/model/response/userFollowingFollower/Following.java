package com.misarel.collabtic.model.response.userFollowingFollower;

public class Following {
}
