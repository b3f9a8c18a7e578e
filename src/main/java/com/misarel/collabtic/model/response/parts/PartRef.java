package com.misarel.collabtic.model.response.parts;

public class PartRef {
}
