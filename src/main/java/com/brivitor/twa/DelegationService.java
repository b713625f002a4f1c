package com.brivitor.twa;

import handlers.CommandHandler;

import delegation.DelegationServiceBase;

/**
 * Its only customization is the extra handler registered in onCreate.
 */
public class DelegationService extends DelegationServiceBase {

    @Override
    public void onCreate(){
        super.onCreate();
        // Registers an additional handler with the base service.
        registerHandler(new CommandHandler());
    }
}
