package com.mivono.redgaugerise.data.local.entity
