package com.misarel.collabtic.model.response.PostWorkstream

class WorkstreamResponse
