package com.misarel.collabtic.model.response.knowledge;

public class MakeModelsNew {
}
