package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import java.io.IOException;

import unnamed.ExchangeMessage;
import unnamed.ExchangeResult;
import unnamed.ExecutionContext;
import unnamed.OutgoingRequest;

public interface e {

    boolean b(ExchangeMessage request, int execCount, ExecutionContext context);

    /**
     * The two methods named a are overloads, distinguished only by their parameter lists.
     */
    boolean a(OutgoingRequest request, IOException exception, int execCount, ExecutionContext context);

    ExchangeResult a(ExchangeMessage request, int execCount, ExecutionContext context);

}
