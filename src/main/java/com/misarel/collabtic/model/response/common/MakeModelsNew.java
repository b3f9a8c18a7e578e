package com.misarel.collabtic.model.response.common;

public class MakeModelsNew {
}
