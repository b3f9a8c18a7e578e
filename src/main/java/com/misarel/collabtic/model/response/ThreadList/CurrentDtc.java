package com.misarel.collabtic.model.response.ThreadList;

public class CurrentDtc {
}
