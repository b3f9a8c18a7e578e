package com.misarel.collabtic.model.response;

public class ThreadItemsUserSelected {
}
