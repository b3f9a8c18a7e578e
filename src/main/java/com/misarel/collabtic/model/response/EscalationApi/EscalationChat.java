package com.misarel.collabtic.model.response.EscalationApi;

public class EscalationChat {
}
