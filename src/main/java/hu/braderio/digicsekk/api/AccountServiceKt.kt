package hu.braderio.digicsekk.api
