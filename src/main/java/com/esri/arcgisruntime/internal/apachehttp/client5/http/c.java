package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import unnamed.ExchangeMessage;
import unnamed.ExchangeResult;
import unnamed.ExecutionContext;

public interface c {

    ExchangeResult a(ExchangeMessage request,
                ExecutionContext context);

}
