package com.renbetia.core.data.network.endpoints;

public final class EndpointsModule {}
