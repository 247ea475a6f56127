package com.mivono.redgaugerise.model
